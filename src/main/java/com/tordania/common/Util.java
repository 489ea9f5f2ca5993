package com.tordania.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Util
{    
    /**
     * Returns null when the URL is malformed, the read fails, or the bytes cannot be decoded as an
     * image.
     */
    public Bitmap getImage(String _url)
    {
        Bitmap bit = null;

        try {
            URL url = new URL(_url);
            URLConnection conn = url.openConnection();
            conn.connect();

            InputStream is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);

            bit = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        return bit;
    }
    
	/* HTML Body 만들기 (웹뷰 사용시)
	 * - parameter 
	 * 1. String[] : 이미지 URL
	 * - return
	 * 1. String : html코드
	*/
    public static String creHtmlBody(String[] _imageURL) {
		
		StringBuffer sb = new StringBuffer();
		sb.append("<HEAD>");
		sb.append("</HEAD>");
		sb.append("<BODY>");
		
		for (int i = 0; i < _imageURL.length; i++) {
			// htmlEncode escapes quotes and angle brackets, so a URL cannot close the src
			// attribute. A null array throws here.
			sb.append("<img width=\"100%\" src=\"" + TextUtils.htmlEncode(_imageURL[i]) + "\"/><br>");
		}
		
		sb.append("</BODY>");
		sb.append("</HTML>");
		
		return sb.toString();
    }
    
	/* 정보 가져오기
	 * - parameter 
	 * 1. String : 가져올 주소
	 * - return
	 * 1. ArrayList<ListItemDTO> : ListItemDTO를 Add
	*/
    public static ArrayList<ListItemDTO> infoParxer(String page_url) {
		
		// Items are added in article order, so list positions match the order of the feed.
		ArrayList<ListItemDTO> listItems = new ArrayList<ListItemDTO>();
		
		try {
			// 문서 객체를 생성하고 XML문서를 연결합니다.
			Document doc = createDocument(page_url);

			// 문서 객체로부터 원하는 태그블럭을 찾습니다.
			NodeList nodeList = doc.getElementsByTagName("article");
			// Zero articles gives an empty list, not an error.
			int count = nodeList.getLength();
			Log.d("infoparxer", "nodeList.getLength() = " + count);
			
			for (int loop = 0; loop < count; loop++) {

				ListItemDTO itemDTO = new ListItemDTO();

				// 하나의 태그 블럭을 선택하고 하위 노드를 탐색합니다.
				// Element article 는 태그 블럭을 나타내는 별도의 노드객체를 의미합니다.
				Element article = (Element) nodeList.item(loop);
				// Each article needs NO, NAME, PREVIEW and IMGLIST, each with a text child. If any
				// is missing, a cast fails or a null is dereferenced. The catch below then ends
				// parsing and returns only the articles already added.
				Element field = (Element) article.getElementsByTagName("NO").item(0);
	
				// NO must be a decimal integer, or NumberFormatException stops the whole parse.
				itemDTO.index = Integer.parseInt(field.getChildNodes().item(0).getNodeValue());
	
				field = (Element) article.getElementsByTagName("NAME").item(0);
				itemDTO.title = field.getChildNodes().item(0).getNodeValue();
	
				field = (Element) article.getElementsByTagName("PREVIEW").item(0);
				itemDTO.preview = field.getChildNodes().item(0).getNodeValue();
	
				Element imgList = (Element) article.getElementsByTagName("IMGLIST").item(0);
				NodeList imgs = imgList.getElementsByTagName("IMG");
				int imgCount = imgs.getLength();
				// If there are zero IMG elements, the assignment inside the loop never runs and
				// imgURLs stays null.
				String[] strUrls = new String[imgCount];
	
				for (int i = 0; i < imgCount; i++) {
					strUrls[i] = imgs.item(i).getChildNodes().item(0).getNodeValue();
					itemDTO.imgURLs = strUrls;
				}
				
				listItems.add(itemDTO);
			}
		} catch (Exception e) {
			// 중간에 오류가 있는 경우 예외 메시지를 출력
			Log.e("XML Pasing Excpetion ", String.valueOf(e));
		}
		
		return listItems;
	}
	
	/**
	 * Reads the whole response into memory, then parses it.
	 */
	private static Document createDocument(String _addr) throws IOException,
	ParserConfigurationException, SAXException {
		StringBuilder html = new StringBuilder("");			

		URL url = new URL(_addr);			

		HttpURLConnection conn = (HttpURLConnection) url
				.openConnection();			

		if (conn != null) {
			// 10000 ms, so a connect attempt fails after 10 seconds. No read timeout is set.
			conn.setConnectTimeout(10000);

			conn.setUseCaches(false);			

			// On any status other than 200 the buffer stays empty, and parsing that empty text
			// throws. A read that fails partway still closes the reader and the connection.
			try {
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

					BufferedReader br = new BufferedReader(
							new InputStreamReader(conn.getInputStream()));				

					try {
						for (;;) {

							String line = br.readLine();

							if (line == null)
								break;

							// readLine strips line ends, so one is added back to keep the original
							// line breaks.
							html.append(line + '\n');
						}
					} finally {
						br.close();
					}

				}
			} finally {
				conn.disconnect();
			}

		}			

		// 문서 객체를 생성하기 위해 빌더 팩토리를 먼저 생성합니다.

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		// 외부 엔티티는 불러오지 않고 빈 내용으로 대체합니다.
		builder.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});

		// The text is turned back into UTF-8 bytes for the parser.
		InputStream istream = new ByteArrayInputStream(html.toString().getBytes("utf-8"));

		// 해당 입력 스트림이 가지고 있는 xml구문을 분석해서 Document객체로 반환합니다.
		// 만약 문서에 문법상 에러가 있다면 에러를 발생할 것입니다.
		// 즉 XML 문서에 에러가 없는지 체크할 수 있습니다.
		return builder.parse(istream);
	}// end createDocument();
}
